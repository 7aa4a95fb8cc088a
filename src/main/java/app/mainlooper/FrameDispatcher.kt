package app.mainlooper

import ua.b0_2
import ua.y0_2

/**
 * Subclassed by HandlerFrameDispatcher, which MainLooperHandlers builds around a main-looper
 * handler.
 */
abstract class FrameDispatcher: y0_2(), b0_2
