/*
 * Declares NetworkStateSource as an empty interface extending Dispatcher.
 */
package app.net.api

interface NetworkStateSource : Dispatcher
