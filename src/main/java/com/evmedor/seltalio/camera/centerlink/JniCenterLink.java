/*
 * Holds a presenter so that a callback from native code can record a discovered server address on
 * it. It also offers a method that takes the app's multicast lock and declares native methods
 * implemented outside Java.
 */
package com.evmedor.seltalio.camera.centerlink;

import com.evmedor.seltalio.App;

public class JniCenterLink {

  CenterLinkPresenter mPresenter;

  public JniCenterLink(CenterLinkPresenter centerLinkPresenter) {
    mPresenter = centerLinkPresenter;
  }

  /**
   * c++回调
   */
  public void onBroadcastRevAndStartAngecy(String serverIP, int port) {
    // A null presenter turns the callback into a no-op.
    if (mPresenter != null) {
      mPresenter.setHostIp(serverIP);
    }
  }

  public void allowMulticast() {
    App.acquireMulticastLock();
  }

  public native void JNICreateDiscover(CenterLinkPresenter instance);


  public native long JNICreateConnection(String address, int port);

  public native void JNISendWinderMsg(String mDevice, int power);

  public native long JNIDestroyCenterLinkClient();
}
