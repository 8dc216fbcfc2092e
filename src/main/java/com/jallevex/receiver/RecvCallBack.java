/*
 * Callback contract that lets an implementer handle a received context and intent.
 */
package com.jallevex.receiver;

import android.content.Context;
import android.content.Intent;

public interface RecvCallBack {
	
	void onReceive(Context context,Intent intent);

}
