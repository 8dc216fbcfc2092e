// Stand-in for the CC live SDK's publishing info, which no registry serves: nothing is published.
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
}
