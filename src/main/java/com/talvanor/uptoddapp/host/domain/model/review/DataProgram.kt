package com.talvanor.uptoddapp.host.domain.model.review

/**
 * The payload of a program review reply. No caller reads any of it, so it maps no fields.
 */
class DataProgram
