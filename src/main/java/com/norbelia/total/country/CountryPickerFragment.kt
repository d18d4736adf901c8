/*
 * Shows a full-screen country picker that loads the country list each time its view is created. It
 * keeps two lists: the full one and a filtered one handed to AGCountryAdapter. Typing refills the
 * filtered list from the full one and refreshes the adapter. The side bar scrolls to the first
 * filtered country whose pinyin starts with the touched letter. newInstance is the only place the
 * pick callback is set.
 */
package com.norbelia.total.country

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelia.total.databinding.ActivityPickBinding
import java.util.Locale

/**
 * Full-screen country / region picker (R.layout.activity_pick): a search field, the list from
 * assets/code.json and an A-Z side bar. A tap hands the country to the callback and closes.
 */
class CountryPickerFragment : DialogFragment() {

    private var _binding: ActivityPickBinding? = null
    private val allCountries = ArrayList<Country>()
    /**
     * filter clears and refills this same list object, then notifies the adapter that was given it
     * in setSelectedCountries.
     */
    private val selectedCountries = ArrayList<Country>()
    private var callback: PickCountryCallback? = null
    private lateinit var adapter: AGCountryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ActivityPickBinding.inflate(inflater, container, false)
        _binding = binding

        try {
            // A load failure is only printed, and the lists below are filled from whatever
            // Country.all then holds.
            Country.load(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both lists are cleared first, so creating the view again does not duplicate entries.
        allCountries.clear()
        allCountries.addAll(Country.all)
        selectedCountries.clear()
        selectedCountries.addAll(allCountries)

        adapter = AGCountryAdapter(requireContext())
        // Forwards the tapped country to the caller's callback, if one was given, then closes the
        // picker.
        adapter.setCallback(object : PickCountryCallback {
            override fun onPick(country: Country) {
                callback?.onPick(country)
                dismiss()
            }
        })
        adapter.setSelectedCountries(selectedCountries)
        val manager = LinearLayoutManager(requireContext())
        binding.rvPick.layoutManager = manager
        binding.rvPick.adapter = adapter

        // Each text change refilters at once from the full list.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                filter(s?.toString() ?: "")
            }
        })

        // The side-bar letters are the distinct upper-cased first characters of each pinyin, in
        // list order, so pinyin starting a, b, a gives A, B. If no country has a pinyin, the bar
        // keeps its default A-Z plus #.
        binding.side.letters = allCountries
            .mapNotNull { it.pinyin.firstOrNull()?.uppercaseChar()?.toString() }
            .distinct()
            .ifEmpty { binding.side.letters }
        binding.side.setOnLetterChangeListener(object : SideBar.OnLetterChangeListener {
            override fun onLetterChange(letter: String) {
                binding.tvLetter.visibility = View.VISIBLE
                binding.tvLetter.text = letter
                // Searches the filtered list, ignoring case, so a letter with no visible country
                // leaves the scroll where it is.
                val position = selectedCountries.indexOfFirst {
                    it.pinyin.startsWith(letter, ignoreCase = true)
                }
                if (position >= 0) {
                    // Offset 0 puts the matching country at the top of the list.
                    manager.scrollToPositionWithOffset(position, 0)
                }
            }

            override fun onReset() {
                binding.tvLetter.visibility = View.GONE
            }
        })
        return binding.root
    }

    /**
     * Keeps the countries whose name, pinyin or dialling code contains the text.
     */
    private fun filter(text: String) {
        // The key is trimmed and lower-cased in the default locale, as are the name and pinyin, so
        // " CH " and "ch" match the same countries. A blank key keeps every country. Digits match
        // a calling code that contains them anywhere, not only at the start.
        val key = text.trim().lowercase(Locale.getDefault())
        selectedCountries.clear()
        allCountries.filterTo(selectedCountries) {
            key.isEmpty() ||
                it.translate.lowercase(Locale.getDefault()).contains(key) ||
                it.pinyin.lowercase(Locale.getDefault()).contains(key) ||
                it.code.toString().contains(key)
        }
        // Refreshes the whole list, since filtering can change any position.
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists, so the picker fills the screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: PickCountryCallback): CountryPickerFragment {
            // Without this factory the callback stays null and picks reach no caller.
            val fragment = CountryPickerFragment()
            fragment.callback = callback
            return fragment
        }
    }
}
