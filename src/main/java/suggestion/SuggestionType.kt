package suggestion

/** Where an address suggestion comes from. */
enum class SuggestionType { FAVOURITE, RECENT, SEARCH }
