// Stand-in for com.bigkoo.pickerview's item contract, which no registry serves: the text an options-picker entry shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
