/*
 * An IllegalArgumentException subclass with no message or cause of its own.
 */
package com.elsalix.libterm.backend.ssh

class SshInvalidOpenOptionsException :
    IllegalArgumentException()
