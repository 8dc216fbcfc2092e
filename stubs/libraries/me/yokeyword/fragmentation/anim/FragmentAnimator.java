// Stand-in for Fragmentation's animator type, which no registry serves: fragment changes here run without custom animations.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
