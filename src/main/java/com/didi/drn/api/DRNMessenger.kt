package com.didi.drn.api

/**
 * Marks a container that takes messages for its React content (the container's event names are in
 * DRNContainer's companion).
 */
interface DRNMessenger
