// Newspapers: categories, areas, lists by category, area or keyword, an issue by date with its
// pages, the stories of a page, a story, and popular news (paperAPI). Dates are "yyyy-MM-dd".
'use strict';
module.exports = ({ data, state, Refusal }) => {
  const lib = require('../lib')({ data, state, Refusal });

  function paper(paperId) {
    const p = lib.paper(paperId);
    if (!p) throw new Refusal('报纸不存在');
    return p;
  }

  // The issue of that date, or the latest when none is given.
  function issueOf(p, date) {
    const issue = date ? p.issues.find((i) => i.date === date) : p.issues[0];
    if (!issue) throw new Refusal('该日期没有报纸');
    return issue;
  }

  return {
    'paperAPI/queryPaperCategory': () => data.paperCategories,

    // Areas grouped by the first letter of their names, letters in order.
    'paperAPI/queryPaperDistrict': (p) => {
      const groups = {};
      for (const d of data.districts.filter((x) => lib.has(x.districtName, p.keyword))) {
        (groups[d.firstLetter] = groups[d.firstLetter] || []).push({ id: d.id, districtName: d.districtName });
      }
      return Object.keys(groups).sort().map((letter) => ({ firstLetter: letter, list: groups[letter] }));
    },

    'paperAPI/queryPaperList': (p) => lib.page(data.newspapers
      .filter((x) => (!p.districtId || x.districtId === p.districtId) && (!p.categoryId || x.categoryId === p.categoryId)
        && lib.has(x.paperName, p.keyWords))
      .map((x) => lib.paperView(x)), p),

    // previous and next are the dates of the issues before and after, null at either end.
    'paperAPI/queryPaperInfo': (p) => {
      const x = paper(p.paperId);
      const issue = issueOf(x, p.paperDate);
      const at = x.issues.indexOf(issue);
      return {
        ...lib.paperView(x, issue),
        previous: at + 1 < x.issues.length ? x.issues[at + 1].date : null,
        next: at > 0 ? x.issues[at - 1].date : null,
        items: issue.pages.map((page) => ({ dataDate: issue.date, ...page })),
      };
    },

    // The stories of one page (paperPageIndex), or of the whole issue without one.
    'paperAPI/queryNewsTitle': (p) => {
      const x = paper(p.paperId);
      const issue = issueOf(x, p.paperDate);
      return lib.page(issue.news.filter((n) => !p.paperPageIndex || n.pageIndex === p.paperPageIndex)
        .map((n) => lib.newsView(x, issue, n)), p);
    },

    'paperAPI/queryNewsInfo': (p) => {
      const found = lib.allNews().find(({ n }) => n.newsId === p.newsId);
      if (!found) throw new Refusal('新闻不存在');
      return lib.newsView(found.p, found.issue, found.n);
    },

    // Most read first.
    'paperAPI/queryPopularNews': (p) => lib.page(lib.allNews()
      .sort((a, b) => Number(b.n.hits) - Number(a.n.hits))
      .map(({ p: x, issue, n }) => lib.newsView(x, issue, n)), p),
  };
};
