/*
 * Enumerates three update modes, OFF, FORCE and INFORM, carrying no extra data.
 */
package com.example.common

enum class InAppUpdateType {
    OFF,
    FORCE,
    INFORM
}
