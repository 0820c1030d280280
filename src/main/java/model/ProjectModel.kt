package model

/**
 * One row of the saved captures list (SearchAdapter). Type 1 marks an ad placeholder row; type 0 a
 * capture, titled with its file name, with the image at imagePath. Equality is by value, so
 * SearchAdapter.submitList can skip a redraw when the rebuilt list matches the shown one.
 */
data class ProjectModel(
    val type: Int,
    val id: Long,
    val title: String,
    val subtitle: String,
    val imagePath: String
)
