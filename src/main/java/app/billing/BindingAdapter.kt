/*
 * Base RecyclerView adapter: subclasses supply the item list and a binding factory, and each new
 * holder wraps a fresh binding's root view.
 */
package app.billing

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingAdapter<T : Any, VB : ViewBinding> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getItems(): List<T>
    abstract fun createBinding(): VB

    override fun getItemCount(): Int = getItems().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Parent and viewType are not passed on, so every row gets the same binding type.
        val binding = createBinding()
        return BindingViewHolder(binding)
    }



    class BindingViewHolder<VB : ViewBinding>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)
}
