package x8

// Reads the next element, choosing how by the type of the next token from the lexer.
private suspend fun DeepRecursiveScope<Unit, w8.h_2?>.readDeepRecursive(treeReader: C_2): w8.h_2? {
    val reader = treeReader.a
    val token = reader.r().toInt()
    if (token == 1) return treeReader.d(true)
    if (token == 0) return treeReader.d(false)

    // Any token other than 0, 1, 6 or 8 ends in the unexpected-token error.
    if (token != 6) {
        if (token != 8) {
            return I_2.n(reader, "Can't begin reading element, unexpected token", 0, 6)
        }
        return treeReader.c()
    }
    return treeReader.a(this) as w8.h_2
}
