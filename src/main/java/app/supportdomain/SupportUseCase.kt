package app.supportdomain

import app.supportdata.SupportRepository

class SupportUseCase(private val repository: SupportRepository)
