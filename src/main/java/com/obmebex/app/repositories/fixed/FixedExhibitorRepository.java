/*
 * Returns fixed exhibitor data built from one preview record, with no network access. The list
 * sizes are set by each method: twenty for fetchAll and four for fetchFiltered, whatever query or
 * page is passed. Each call builds new objects.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.repositories.resources.ExhibitorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

public class FixedExhibitorRepository implements ExhibitorRepository {

    @Override
    public List<Exhibitor> fetchAll(int page) {
        List<Exhibitor> exhibitors = new ArrayList<>();

        // The page number has no effect, so every page returns the same twenty identical entries.
        for(int i=0; i < 20; i++){
            exhibitors.add(createExhibitor());
        }

        return exhibitors;
    }

    @Override
    public List<Exhibitor> fetchFiltered(String query, int page) {
        List<Exhibitor> exhibitors = new ArrayList<>();

        // The query and page play no part, so a search always "matches" four entries.
        for(int i=0; i < 4; i++){
            exhibitors.add(createExhibitor());
        }

        return exhibitors;
    }

    @Override
    public List<BussinessCategoryPayload> fetchBussinessCategories() {
        // There is only one business category, and its id is "02".
        BussinessCategoryPayload businessCategoryPayload = new BussinessCategoryPayload();
        businessCategoryPayload.setCategoryId("02");
        businessCategoryPayload.setName("Bussiness CAtegory 01");
        List<BussinessCategoryPayload> list = new ArrayList<>();
        list.add(businessCategoryPayload);
        return list;
    }

    @Override
    public Exhibitor fetchDetails(long id) {
        // The id plays no part in the result, so every id returns the same preview.
        return Exhibitor.createPreview(1, "GitHub", "android.resource://com.obmebex.techHub2019/2131230890", "", "", "");
    }

    private Exhibitor  createExhibitor(){
        return Exhibitor.createPreview(1, "Github", "android.resource://com.obmebex.techHub2019/2131230890",
                "", "", "");
    }
}
