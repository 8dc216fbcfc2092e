// Stand-in for the CC live SDK's room template, which no registry serves: the stand-in room has no template data.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
}
