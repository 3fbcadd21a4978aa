/*
 * Declares an empty package-private class with no members, state or behavior.
 */
package com.example.animeavatarmaker;

class AnimeApplication_ComponentTreeDeps {
}
