package app.fares

/** Tax on a fare. */
class TaxCalculator
