/*
 * Base for main-thread coroutine dispatchers that also schedule delays through the internal Delay
 * API.
 */
package app.mainlooper

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class FrameDispatcher: MainCoroutineDispatcher(), Delay
