package com.lorvinix.sdk;

import java.util.Observable;

class PWMessageManager extends Observable {

    /**
     * Overridden so that the classes of this package can mark the observable as changed
     */
    @Override
    protected void setChanged() {
        // Made visible to the package because Observable.notifyObservers does nothing unless
        // setChanged was called first.
        super.setChanged();
    }

}
