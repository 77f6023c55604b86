/*
 * Adapts a SendChannel to a FlowCollector, so each emitted value is sent into the channel.
 */
package app.flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.InternalCoroutinesApi
@InternalCoroutinesApi
class ChannelFlowCollector<T>(private val channel: SendChannel<T>) : FlowCollector<T> {
    /**
     * Suspends for as long as send suspends, for example while a buffer is full.
     */
    override suspend fun emit(value: T) = channel.send(value)
}
