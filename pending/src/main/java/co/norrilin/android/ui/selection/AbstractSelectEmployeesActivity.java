package co.norrilin.android.ui.selection;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import co.norrilin.android.modelhandler.SelectEmployeeModelHandler;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.widget.listview.pagination.PagingListView;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base of the screens that pick colleagues from a searchable, paged list. Picks already made come
 * in as the "selectedEmployees" extra; Done hands the picks to submitSelection.
 */
public abstract class AbstractSelectEmployeesActivity extends BaseActivity {

    protected String searchQuery;
    protected PagingListView mList;
    protected final Map<String, EmployeeSelected> selectedEmployees = new LinkedHashMap<>();
    protected SelectEmployeeModelHandler userModelHandler;
    protected EmployeeSelectableAdapter employeeAdapter;
    protected final Set<String> userKeys = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_employees);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userModelHandler = new SelectEmployeeModelHandler(this);

        Parcelable[] picked = getIntent().getParcelableArrayExtra("selectedEmployees");
        for (EmployeeSelected employee : EmployeeSelected.fromParcelables(picked)) {
            selectedEmployees.put(employee.getId(), employee);
        }

        employeeAdapter = new EmployeeSelectableAdapter(selectedEmployees);
        mList = findViewById(R.id.list_view);
        mList.setAdapter(employeeAdapter);
        mList.setOnItemClickListener((parent, view, position, id) -> employeeAdapter.toggle(employeeAdapter.getItem(position)));

        EditText searchInput = findViewById(R.id.edit_text_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchQuery = s.toString();
                fetchMembers(searchQuery, true);
            }
        });

        reloadMembers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_employees, menu);
        menu.findItem(R.id.action_done).setTitle(stringProvider.getString("Done"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            submitSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void refreshList() {
        employeeAdapter.notifyDataSetChanged();
    }

    /**
     * The picks, earliest first.
     */
    protected EmployeeSelected[] getSortedSelection() {
        EmployeeSelected[] employees = selectedEmployees.values().toArray(new EmployeeSelected[0]);
        Arrays.sort(employees, new EmployeeSelectedByCreatedTimeComparator());
        return employees;
    }

    /**
     * Shows a fetched page: after a refresh it replaces the list, else it is appended, each user
     * once.
     */
    protected void showMembers(boolean refresh, ArrayList<UserViewModel> fetchedMembers) {
        if (isFinishing()) return;

        if (refresh) {
            employeeAdapter.clearItems();
            userKeys.clear();
        }
        mList.onFinishLoading(fetchedMembers.size() > 0, null);

        ArrayList<UserViewModel> members = new ArrayList<>(employeeAdapter.getItems());
        for (UserViewModel member : fetchedMembers) {
            if (userKeys.add(member.getUniqueKey())) {
                members.add(member);
            }
        }
        employeeAdapter.setItems(members);
    }

    protected void showFetchError(Throwable error) {
        error.printStackTrace();
        mList.onFinishLoading(false, null);
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    protected abstract void reloadMembers();

    protected abstract void fetchMembers(String keyword, boolean refresh);

    protected abstract void submitSelection();
}
