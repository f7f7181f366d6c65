// Stand-in for Google Analytics' GAServiceManager, which no registry serves: keeps the dispatch
// period it is given; there is nothing to dispatch.
package com.google.analytics.tracking.android;

public class GAServiceManager {
    private static final GAServiceManager INSTANCE = new GAServiceManager();
    private int dispatchPeriod;

    public static GAServiceManager getInstance() {
        return INSTANCE;
    }

    public void setDispatchPeriod(int seconds) {
        dispatchPeriod = seconds;
    }
}
