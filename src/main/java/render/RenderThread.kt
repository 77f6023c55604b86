/*
 * Runs a GL render loop on its own thread. start() creates the thread and blocks until run() has
 * set up frameBuffer, initialized the renderer with the stored size and hooked the SurfaceTexture
 * frame callback. For this to work, initRenderer and setSize must come first. On each pass where a
 * frame arrived or forceDraw is set, the loop draws into frameBuffer and applies at most one
 * queued filter command. Then, under lock and unless frameSync is paused, it renders into
 * whichever of inputBuffer and outputBuffer has a surface attached. Other threads attach or reset
 * those buffers under the same lock. They queue filter changes in commands so that applyFilter
 * runs only on the render thread.
 */
package render

import android.content.Context
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import gl.FilterOp
import gl.RenderBuffer
import engine.RenderEngine
import filter.BaseFilter
import util.FrameSync
import util.RotationState
import command.FilterMessage

class RenderThread(private val context: Context) : Runnable, SurfaceTexture.OnFrameAvailableListener {
    private var width: Int = 0
    private var height: Int = 0
    private var rotation: Int = 0
    private var orientationLocked: Boolean = false
    private var surfaceWidth: Int = 0
    private var surfaceHeight: Int = 0
    private var flip: Int = 0
    @Volatile
    private var running: Boolean = false
    private var thread: Thread? = null
    private var initialized: Boolean = false
    private var renderer: RenderEngine? = null
    @Volatile
    private var forceDraw: Boolean = false
    private val frameBuffer = RenderBuffer()
    private val inputBuffer = RenderBuffer()
    private val outputBuffer = RenderBuffer()
    @Volatile
    private var frameAvailable = false
    /**
     * run() releases this once setup is done. start() waits on it, so getSurface and
     * getSurfaceTexture have a renderer surface to return after start returns.
     */
    private val startSignal =  Semaphore(0)
    /**
     * Guards the thread reference and every reset or attach of the three buffers, so they never
     * change while the loop is rendering into them.
     */
    private val lock = Object()
    private val frameSync = FrameSync()
    /**
     * This is the only channel for filter changes. Only run() takes from it, one message per drawn
     * frame.
     */
    private val commands: BlockingQueue<FilterMessage> = LinkedBlockingQueue()

    fun stop() {
        val t = synchronized(lock) {
            running = false
            val cur = thread
            thread = null
            cur
        }
        t?.interrupt()
        try {
            // Waits at most 100 ms. If the thread is still alive afterwards, the buffers are left
            // to run()'s finally block so they are not reset while the loop may be using them.
            t?.join(100)
        } catch (e: InterruptedException) {
            t?.interrupt()
        }
        synchronized(lock) {
            // When the thread was never started, t is null and isAlive != true holds, so the
            // buffers are reset here.
            if (t?.isAlive != true) {
                inputBuffer.reset()
                outputBuffer.reset()
                frameBuffer.reset()
            }
        }
    }

    fun attachSurface(surface: Surface) {
        synchronized(lock) {
            // A surface passed before frameBuffer reports ready is ignored. It is not queued for
            // later.
            if (frameBuffer.isReady) {
                inputBuffer.reset()
                inputBuffer.attach(surface, frameBuffer)
            }
        }
    }

    fun attachOverlay(surface: Surface) {
        synchronized(lock) {
            if (frameBuffer.isReady) {
                // The lock state is read once per overlay attach. Both renderInput and
                // renderOutput then use this cached value.
                orientationLocked = RotationState.isOrientationLocked(context)
                outputBuffer.reset()
                outputBuffer.attach(surface, frameBuffer)
            }
        }
    }

    fun resetOverlay() {
        synchronized(lock) {
            outputBuffer.reset()
        }
    }

    fun getRenderCount(): Int {
        return renderer?.renderCount ?: 0
    }

    fun initRenderer() {
        // Only the first call creates the engine. prepare runs on every call.
        if (!initialized) {
            renderer = RenderEngine()
        }
        renderer?.prepare(false, false)

        initialized = true
    }

    fun clearSurface() {
        synchronized(lock) {
            inputBuffer.reset()
        }
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        synchronized(lock) {
            // Only sets the flag that the loop polls. Nothing in run() waits on lock.
            frameAvailable = true
            lock.notifyAll()
        }
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    override fun run() {
        var needsUpdate: Boolean
        frameBuffer.reset()
        frameBuffer.setup()
        frameBuffer.begin()
        // This uses width and height as they were when run() starts. Size changes made later are
        // only passed to the per-frame draw calls.
        renderer?.initialize(context,width, height, width, height)
        renderer?.surfaceTexture?.setOnFrameAvailableListener(this)
        startSignal.release()
        try {
            while (running) {
                // Busy-waits until a new frame arrives or drawing is forced
                needsUpdate = frameAvailable || forceDraw
                if (!needsUpdate) continue

                // The flag is cleared before drawing, so a frame that arrives during this pass
                // triggers the next one.
                frameAvailable = false

                frameBuffer.begin()
                renderer?.updateTexImage()
                renderer?.draw()
                renderer?.drawFrame(width, height, false,0, 0, false,false)
                frameBuffer.end()

                if (!commands.isEmpty()) {
                    // The queue was just seen non-empty, and this thread is its only consumer, so
                    // take() returns without blocking.
                    val msg = commands.take()
                    renderer?.applyFilter(msg.op, msg.index, msg.baseFilterRender)
                }

                synchronized(lock) {
                    val paused = frameSync.isPaused
                    if (inputBuffer.isReady && !paused) {
                        inputBuffer.begin()
                        renderer?.renderInput(
                            width,
                            height,
                            orientationLocked,
                            rotation,
                            false,
                            false
                        )
                        inputBuffer.end()
                    }
                    if (outputBuffer.isReady && !paused) {
                        // A surface size of 0 means unset. With surfaceWidth 0 and width 1280, for
                        // example, the output renders at 1280.
                        val ww = if (surfaceWidth != 0) surfaceWidth else width
                        val hh = if (surfaceHeight != 0) surfaceHeight else height

                        outputBuffer.begin()
                        renderer?.renderOutput(ww, hh, orientationLocked, true, 0, flip, false, false)
                        outputBuffer.end()

                    }
                }
            }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so the thread's interrupted state stays visible after
            // the loop ends.
            Thread.currentThread().interrupt()
        } finally {
            // Teardown runs on the render thread itself, whether the loop ended through running or
            // through an interrupt.
            renderer?.release()
            inputBuffer.reset()
            outputBuffer.reset()
            frameBuffer.reset()
        }
    }

    fun setSurfaceSize(width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
    }

    fun start() {
        synchronized(lock) {
            thread = Thread(this)
            running = true
            thread?.start()
            // Holds lock while waiting. This works because run()'s setup before the release never
            // takes lock.
            startSignal.acquireUninterruptibly()
        }
    }

    fun addFilterAt(pos: Int, filter: BaseFilter?) {
        commands.add(FilterMessage(FilterOp.ADD_INDEX, pos, filter))
    }

    fun addFilter(filter: BaseFilter?) {
        commands.add(FilterMessage(FilterOp.ADD, 0, filter))
    }

    fun clearFilters() {
        commands.add(FilterMessage(FilterOp.CLEAR, 0, null))
    }

    fun getSize(): Point {
        return Point(width, height)
    }

    fun isRunning(): Boolean {
        return running
    }

    fun getSurface(): Surface {
        // Throws if initRenderer was never called.
        return renderer!!.surface
    }

    fun getSurfaceTexture(): SurfaceTexture {
        return renderer!!.surfaceTexture!!
    }

    fun removeFilterAt(pos: Int) {
        commands.add(FilterMessage(FilterOp.REMOVE_INDEX, pos, null))
    }

    fun removeFilter(filter: BaseFilter?) {
        commands.add(FilterMessage(FilterOp.REMOVE, 0, filter))
    }

    fun setRenderMode(mode: Int) {
        renderer?.setRenderMode(mode)
    }

    fun setFilterAt(pos: Int, filter: BaseFilter?) {
        commands.add(FilterMessage(FilterOp.SET_INDEX, pos, filter))
    }

    fun setFilter(filter: BaseFilter?) {
        commands.add(FilterMessage(FilterOp.SET, 0, filter))
    }

    fun setForceDraw(force: Boolean) {
        forceDraw = force
    }

    fun setFrameLimit(frameLimit: Int) {
        frameSync.limit = frameLimit
    }

    fun setFlip(flip: Int) {
        this.flip = flip
    }

    fun setRunning(run: Boolean) {
        // Setting false ends the loop at its next check, without interrupting or joining the
        // thread as stop() does.
        running = run
    }

    fun setRotation(rotation: Int) {
        this.rotation = rotation
    }

}
