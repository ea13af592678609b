/*
 * Completion listener that finishes the given SplashSingleInstance, so any ad callback that calls
 * onComplete with it ends the splash screen.
 */
package app.ads;

import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public final class SplashFinishCallback implements SplashSingleInstance.OnCompleteListener {
    public final SplashSingleInstance splash;

    public SplashFinishCallback(SplashSingleInstance splash) {
        this.splash = splash;
    }

    @Override
    public final void onComplete() {
        splash.finish();
    }
}
