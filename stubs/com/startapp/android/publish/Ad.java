// Stand-in for the StartApp SDK: the ad handed to an AdEventListener.
package com.startapp.android.publish;

public class Ad {
}
