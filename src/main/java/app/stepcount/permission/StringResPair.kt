package app.stepcount.permission

/** One row of the permission manager screen: the string ids of a permission's name and description. */
data class StringResPair(val nameRes: Int, val descRes: Int)
