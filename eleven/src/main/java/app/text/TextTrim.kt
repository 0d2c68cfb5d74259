package app.text

/**
 * Trims whitespace from both ends. Empty or all-whitespace input gives an empty subsequence,
 * because startIndex passes endIndex.
 */
public fun CharSequence.trim(): CharSequence {
    var startIndex = 0
    var endIndex = length - 1
    var startFound = false

    while (startIndex <= endIndex) {
        // The left end is scanned until a non-whitespace char is found, then the right end.
        val index = if (!startFound) startIndex else endIndex
        val match = this[index].isWhitespace()

        if (!startFound) {
            if (!match)
                startFound = true
            else
                startIndex += 1
        } else {
            if (!match)
                break
            else
                endIndex -= 1
        }
    }

    return subSequence(startIndex, endIndex + 1)
}
