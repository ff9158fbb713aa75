/*
 * Declares an empty marker interface with no members to implement.
 */
package com.jalsalin.mvpbase

interface IView
