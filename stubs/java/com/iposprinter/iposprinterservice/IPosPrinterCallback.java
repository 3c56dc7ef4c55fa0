/*
 * Stand-in for the device's built-in printer service callback (the vendor's AIDL is not available here).
 * The app only hands it to the service; no member of it is called.
 */
package com.iposprinter.iposprinterservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPosPrinterCallback extends IInterface {

    /**
     * Unlike a generated AIDL Stub, this attaches no descriptor.
     */
    class Stub extends Binder implements IPosPrinterCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
