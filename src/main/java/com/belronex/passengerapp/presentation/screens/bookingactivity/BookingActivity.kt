package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.appcompat.app.AppCompatActivity

/** The main map screen (booking). Only what compiled callers use so far: its resources. */
open class BookingActivity : AppCompatActivity()
