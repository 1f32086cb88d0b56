package app.billing

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getItems(): List<Any?>
    abstract fun createBinding(): ViewBinding

    override fun getItemCount(): Int = getItems().size

    /**
     * viewType and parent are ignored, so every row uses one binding type. onBindViewHolder is
     * left to subclasses.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = createBinding()
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder as BindingViewHolder, position)

    open fun onBindViewHolder(holder: BindingViewHolder, position: Int) {}

    class BindingViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
