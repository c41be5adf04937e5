package com.talvanor.uptoddapp.host.domain.model.login

/**
 * The payload of a password reset reply. No caller reads any of it, so it maps no fields.
 */
class CreatePasswordData
