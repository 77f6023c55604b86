package app.flow

import jl.p0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.j2_2

@j2_2
class ChannelFlowCollector<T>(private val channel: p0_2<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = channel.r(value)
}
