/*
 * Maps a tap offset to a link callback by finding each link's first occurrence in the text.
 * TermsLinkText passes the same strings it underlines, so the tap ranges match the styled ranges.
 */
package app.onboarding.terms

// Calls the callback of the link that contains the clicked character offset.
internal class LinkClickHandler(
    private val text: String,
    private val termsLink: String,
    private val onTermsClick: () -> Unit,
    private val privacyLink: String,
    private val onPrivacyClick: () -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        val termsStart = text.indexOf(termsLink)
        val termsEnd = text.indexOf(termsLink)
        // Terms is checked first, so it wins if the ranges overlap; with termsLink "Terms" at
        // index 5, offsets 5 through 9 match and offset 10 does not.
        if (offset < termsEnd + termsLink.length && offset >= termsStart) {
            onTermsClick()
        } else {
            val privacyStart = text.indexOf(privacyLink)
            val privacyEnd = text.indexOf(privacyLink)
            if (offset < privacyEnd + privacyLink.length && offset >= privacyStart) {
                onPrivacyClick()
            }
        }
    }
}
