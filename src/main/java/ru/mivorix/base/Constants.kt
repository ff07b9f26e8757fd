/*
 * Lists the supported board codes, groups them by UI type number, and names the logo and archive
 * directory paths.
 */
package ru.mivorix.base

object Constants {

    val supportedBoards = listOf(
        "TQBR",
        "TQDE",
        "TQPI",
        "FQBR",
        "TQCB",
        "TQOB",
        "EQOB",
        "EQDB",
        "TQRD",
        "TQIR",
        "TQTF",
        "TQIF"
    )

    /**
     * Each of the twelve supported boards appears in exactly one group.
     */
    val uiTypes: Map<Int, List<String>> = mapOf(
        1 to listOf("TQBR", "TQDE", "TQPI", "FQBR"),
        2 to listOf("TQCB", "TQOB", "EQOB", "EQDB", "TQRD", "TQIR"),
        3 to listOf("TQTF"),
        4 to listOf("TQIF")
    )

    val logosDir = "/logos"
    val archivesDir = "/archives"
}
