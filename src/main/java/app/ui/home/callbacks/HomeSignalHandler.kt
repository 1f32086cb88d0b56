package app.ui.home.callbacks

import com.brirafen.app.ui.home.HomeFragment

class HomeSignalHandler(
    private val fragment: HomeFragment
) : (d.g.a.d.i.e_2) -> Unit {
    /**
     * The result's content is ignored. Any signal just refreshes home.
     */
    override fun invoke(result: d.g.a.d.i.e_2) {
        fragment.refreshHome()
    }
}
