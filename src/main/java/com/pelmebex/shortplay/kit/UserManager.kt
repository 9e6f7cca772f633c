/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.pelmebex.shortplay.kit

class UserManager
