// Stand-in for the cocos2d-x GL view: a thread named GLThread runs its events in order.
package org.cocos2dx.lib;

import java.util.concurrent.*;

public class Cocos2dxGLSurfaceView {

    private static final Cocos2dxGLSurfaceView instance = new Cocos2dxGLSurfaceView();
    private final Executor glThread = Executors.newSingleThreadExecutor(event -> new Thread(event, "GLThread"));

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    public void queueEvent(Runnable event) {
        glThread.execute(event);
    }
}
