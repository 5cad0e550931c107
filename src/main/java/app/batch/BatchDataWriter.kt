package app.batch

import app.data.DataWriter

/** Writes elements into the current batch file. */
interface BatchDataWriter<T> : DataWriter<T>
