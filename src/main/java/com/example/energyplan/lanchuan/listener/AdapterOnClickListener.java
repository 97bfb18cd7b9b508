package com.example.energyplan.lanchuan.listener;

/**
 * Tap on a list row, given by its position.
 */
public interface AdapterOnClickListener {
    void onClick(int position);
}
