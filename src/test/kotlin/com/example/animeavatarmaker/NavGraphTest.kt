/*
 * Inflates the app's navigation graph by hand and checks it against what the screens expect. It
 * covers the start destination, the target of each action from the screen that owns it, the pop-up
 * target of the editor's way back to Home, and the default values of dialog arguments. graph()
 * builds a NavigatorProvider with graph, fragment and dialog navigators, so every destination type
 * in the XML can be created without a NavController or a nav host.
 */
package com.example.animeavatarmaker

import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    private fun graph(): NavGraph {
        val activity = themedActivity()
        // The graph navigator is given this same provider, which it uses to reach the navigators
        // of nested graphs. NavInflater throws on any element whose navigator is not registered.
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        // android.R.id.content serves only as the container id the navigator requires; nothing is
        // navigated, so no fragment is ever placed there.
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        provider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        return NavInflater(activity, provider).inflate(R.xml.nav_graph)
    }

    /** Every action the code navigates by leads from the screen that uses it to the screen it names. */
    @Test
    fun actionsLeadFromTheirScreenToTheirTarget() {
        val graph = graph()
        assertEquals(R.id.homeFragment, graph.startDestination)
        val home = R.id.homeFragment; val editor = R.id.editorFragment; val finish = R.id.editorFinishFragment
        val list = R.id.AvatarListDialogFragment; val item = R.id.premiumShopItemDialog
        // Each triple is the source screen, the action id and the expected destination. The !!
        // make a missing node or action fail the test. getAction falls back to the actions of the
        // enclosing graph, so a global action with that id would also pass.
        listOf(
            Triple(home, R.id.action_homeFragment_to_editorFragment, editor),
            Triple(home, R.id.action_homeFragment_to_settingsDialog, R.id.settingsDialog),
            Triple(home, R.id.action_homeFragment_to_premiumShopDialog, R.id.premiumShopDialog),
            Triple(home, R.id.action_homeFragment_to_premiumShopItemDialog, item),
            Triple(home, R.id.action_homeFragment_to_avatarListDialog, list),
            Triple(list, R.id.action_AvatarListDialog_to_EditorFragment, editor),
            Triple(list, R.id.action_AvatarListDialog_to_FinishFragment, finish),
            Triple(finish, R.id.action_Finish_to_Editor, editor),
            Triple(finish, R.id.action_Finish_to_AvatarListDialog, list),
            Triple(finish, R.id.action_Finish_to_Home, home),
            Triple(editor, R.id.action_Editor_to_FinishFragment, finish),
            Triple(editor, R.id.action_Editor_to_FinishFragment_with_popUp, finish),
            Triple(editor, R.id.action_Editor_to_Home, home),
            Triple(editor, R.id.action_Editor_to_ColorPickerDialogFragment, R.id.ColorPickerDialogFragment),
            Triple(editor, R.id.action_editorFragment_to_premiumItemDialog, item),
        ).forEach { (from, action, to) ->
            assertEquals(to, graph.findNode(from)!!.getAction(action)!!.destinationId)
        }
        // going back to Home from the editor or from Finish leaves one Home on the stack
        assertEquals(home, graph.findNode(editor)!!.getAction(R.id.action_Editor_to_Home)!!.navOptions!!.popUpTo)
    }

    @Test
    fun dialogArgumentsHaveTheDefaultsTheirArgsClassesAssume() {
        val graph = graph()
        val picker = graph.findNode(R.id.ColorPickerDialogFragment)!!.arguments
        // arguments maps each name to its NavArgument, and defaultValue carries the XML default
        // parsed to the declared type. So 0 and -1 compare as Int, false as Boolean and the empty
        // string as String.
        assertEquals(0, picker["colorValue"]!!.defaultValue)
        assertEquals(-1, picker["predefinedColorPosition"]!!.defaultValue)
        val item = graph.findNode(R.id.premiumShopItemDialog)!!.arguments
        assertEquals(false, item["isItemOrAvatar"]!!.defaultValue)
        assertEquals("", item["itemResName"]!!.defaultValue)
        // Only the presence of these two arguments is checked, not their defaults.
        assertNotNull(item["skinColorValue"])
        assertNotNull(item["avatarScreenShotPath"])
    }
}
