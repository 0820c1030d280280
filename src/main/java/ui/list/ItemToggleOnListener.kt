/*
 * Opens the bound item's image through the adapter's listener with flag true; with no listener,
 * nothing happens.
 */
package ui.list

import android.view.View
import model.ProjectModel

public class ItemToggleOnListener(
    private val listAdapter: SearchAdapter,
    private val item: ProjectModel
) : View.OnClickListener {

    @Override
    override fun onClick(view: View?) {
        listAdapter.listener?.openImage(item.imagePath, true)
    }
}
