package app.login

import app.auth.AuthRepository

/** The sign-in pieces a session cleaner is built with. */
class AuthModule(val authRepository: AuthRepository)
