/*
 * A suspend lambda that emits one value into the given collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

val emitFunction: suspend (FlowCollector<Any?>, Any?) -> Unit = { collector, value ->
    collector.emit(value)
}
