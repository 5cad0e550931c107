package app.delivery

import prebooking.DateTimeBaseFragment

/** The delivery's date and time picker (the order page's schedule button), on [ScheduleBookingViewModel]. */
class ScheduleDeliveryFragment : DateTimeBaseFragment<ScheduleBookingViewModel>(ScheduleBookingViewModel::class.java)
