/*
 * Backs a filterable drop-down of country names, each mapped to the country code of a Locale. The
 * constructor builds countryCodes once from all available locales. The filter narrows that map
 * into filteredData, which getCount, getItem and getView read. Each position lookup re-sorts the
 * keys, so rows appear in String order. tryGetCountryName matches typed text against the full list
 * rather than the filtered one.
 */
package com.britetix.moments.ui.productregistration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.britetix.moments.R
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Adapter to show a drop down list of country names, sorted alphabetically, mapped to their country code.
 * Each country is listed by its name in its own locale; for locales not written in Latin script the name in
 * the default locale is added as well.
 */
class CountryDropDownAdapter : BaseAdapter(), Filterable {

    /**
     * Holds the same names as the keys of countryCodes, in insertion order, and is used for
     * duplicate checks and exact lookups.
     */
    private val countries: MutableList<String> = mutableListOf()

    /**
     * Keyed by display name, so several spellings of one country can map to the same code.
     */
    val countryCodes: MutableMap<String, String> = mutableMapOf()
    /**
     * Holds the current filter result; while it is null the count is zero.
     */
    private var filteredData: Map<String, String>? = null

    private val currentLocaleIndex: Int

    /**
     * Returns the stored spelling of the first name that is equal ignoring case, or null.
     * Locale.ROOT keeps the lowercasing independent of the device language.
     */
    private fun caseInsensitiveGetIfContains(listOfStrings: List<String>, lookFor: String): String? {
        listOfStrings.forEach {
            if (it.lowercase(Locale.ROOT) == lookFor.lowercase(Locale.ROOT)) {
                return it
            }
        }
        return null
    }

    /**
     * Sorts a fresh array of the filtered keys on every call, so position 0 is the lowest name in
     * String order. A position past the size throws.
     */
    private fun entryAt(position: Int): String? {
        return filteredData?.keys?.toTypedArray()?.apply {
            sort()
        }?.get(position)
    }

    private fun getCountryName(position: Int): String {
        return entryAt(position).toString()
    }

    override fun getCount(): Int {
        return filteredData?.size ?: 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null or empty constraint restores the full map.
                if (charSequence == null || charSequence.isEmpty()) {
                    filterResults.values = countryCodes
                    filterResults.count = countryCodes.size
                } else {
                    val matchedMap = mutableMapOf<String, String>()
                    // Keeps keys that contain the constraint ignoring case: "AN" becomes "an" and
                    // keeps a key such as "France".
                    countryCodes.forEach { (key, value) ->
                        if (key.lowercase(Locale.ROOT).contains(charSequence.toString().lowercase(Locale.ROOT))) {
                            matchedMap[key] = value
                        }
                    }
                    filterResults.values = matchedMap
                    filterResults.count = matchedMap.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                // The map is either countryCodes or one built by mutableMapOf, and both are
                // LinkedHashMap, so the cast succeeds.
                filteredData = filterResults?.values as? LinkedHashMap<String, String>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItem(position: Int): Any? {
        return entryAt(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout must contain a TextView with id text1, or the !! throws.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(
            R.layout.layout_language_list_item, parent,
            false
        )
        view.findViewById<TextView>(android.R.id.text1)!!.text = getCountryName(position)
        return view
    }

    init {
        // localized curr. country name
        val currentCountryName = Locale.getDefault().getDisplayCountry(Locale.getDefault())
        // Locales without a country give an empty label and are skipped. The first locale to
        // produce a given label fixes its code.
        for (locale in Locale.getAvailableLocales()) {
            val cc = locale.country
            val isLatin = locale.script == "Latn"
            val localLabel = locale.getDisplayCountry(locale)
            if (localLabel.isNotEmpty() && !countries.contains(localLabel)) {
                countryCodes[localLabel] = cc
                countries.add(localLabel)
                // isLatin holds only when a locale states its script as Latn; most locales leave
                // the script empty and so also add their default-locale name. The contains check
                // drops that name when it repeats an existing one.
                if (!isLatin) {
                    val englishLabel = locale.getDisplayCountry(Locale.getDefault())
                    if (englishLabel.isNotEmpty() && !countries.contains(englishLabel)) {
                        countryCodes[englishLabel] = cc
                        countries.add(englishLabel)
                    }
                }
            }
        }
        currentLocaleIndex = countries.indexOf(currentCountryName)
        filteredData = countryCodes
    }

    fun tryGetCountryName(userInput: String): String? {
        return caseInsensitiveGetIfContains(countries, userInput)
    }
}
