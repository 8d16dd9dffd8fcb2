package com.example.administrator.hlq.fragment;

import androidx.fragment.app.Fragment;

/**
 * The search results' jobs tab; SoSoActivityJG keeps its tab hidden, so the tab shows nothing.
 */
public class FragmentWork extends Fragment {
}
