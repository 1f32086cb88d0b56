/*
 * Turns a flow of Resource-wrapped ApplicationFields into a flow of the bare values. Collecting it
 * collects the upstream flow through a FieldsCollector, which emits each Resource's data
 * downstream, one value per upstream emission and in the same order.
 */
package app.media

import app.billing.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplicationFieldsFlow(
    private val upstream : Flow<Resource<com.brirafen.app.data.model.applicationFields.ApplicationFields>>
) : Flow<com.brirafen.app.data.model.applicationFields.ApplicationFields?> {

    override suspend fun collect(collector: FlowCollector<com.brirafen.app.data.model.applicationFields.ApplicationFields?>) {
        upstream.collect(FieldsCollector(collector))
    }

    class FieldsCollector<T>(
        private val downstream : FlowCollector<T?>
    ) : FlowCollector<Resource<T>> {
        override suspend fun emit(value: Resource<T>) {
            downstream.emit(value.data)
        }
    }
}
