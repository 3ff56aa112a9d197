// Shared by the modules in api/: paging, keyword search, the users kept in state, and the
// catalogue's records in the shapes the app's beans read (Gson field names).
'use strict';

module.exports = ({ data, state, Refusal }) => {
  const lib = {
    // One page (pageIndex 1-based) of a list, with the whole list's length.
    page(list, p) {
      const index = Math.max(1, parseInt(p.pageIndex, 10) || 1);
      const size = parseInt(p.pageSize, 10) > 0 ? parseInt(p.pageSize, 10) : list.length;
      return { totalCount: list.length, items: list.slice((index - 1) * size, index * size) };
    },

    // An empty keyword matches everything.
    has(text, keyword) {
      return !keyword || String(text || '').toLowerCase().includes(String(keyword).toLowerCase());
    },

    users() {
      if (!state.users) state.users = data.users.map((u) => ({ ...u }));
      return state.users;
    },

    user(id) {
      const user = lib.users().find((u) => u.id === id);
      if (!id || !user) throw new Refusal('请先登录');
      return user;
    },

    userView(u) {
      return {
        id: u.id, userName: u.userName, userCode: u.userCode, organizationId: u.organizationId,
        organizationName: u.organizationName, avatarId: u.avatarId,
      };
    },

    book(id) {
      return data.books.find((b) => b.id === id);
    },

    bookView(b) {
      const { id, name, coverImageFile, author, num, summaryText, filePath, fileType, fileSize, pubDate,
        publisher, tryRead } = b;
      return { id, name, coverImageFile, author, num, summaryText, filePath, fileType, fileSize, pubDate,
        publisher, tryRead };
    },

    brand(brandId) {
      return data.magazines.find((m) => m.brandId === brandId);
    },

    // The brand (magazine) and its issue for an issue id.
    issue(magazineId) {
      for (const m of data.magazines) {
        const issue = m.issues.find((i) => i.magazineId === magazineId);
        if (issue) return { brand: m, issue };
      }
      return null;
    },

    // A brand in lists: its pictures are those of its latest issue.
    brandView(m) {
      const latest = m.issues[0] || {};
      return {
        brandId: m.brandId, title: m.title, press: m.press, period: m.period, num: m.num,
        lastDate: latest.pubDate, localPic: latest.magCover, localSmallPic: latest.magCoverSmall,
      };
    },

    issueView(m, i) {
      return { brandId: m.brandId, ...i };
    },

    paper(paperId) {
      return data.newspapers.find((p) => p.paperId === paperId);
    },

    paperByPid(pid) {
      return data.newspapers.find((p) => p.pid === pid);
    },

    // A newspaper as listed; with an issue, that issue's front page is the picture.
    paperView(p, issue = p.issues[0]) {
      return {
        paperId: p.paperId, pid: p.pid, paperName: p.paperName, latestPagePicUri: issue.picture,
        latestDay: p.issues[0].date, logopath: p.logopath, issue: p.issue, organizer: p.organizer,
      };
    },

    // A story; next is the issue's following story, null after the last.
    newsView(p, issue, n) {
      const after = issue.news[issue.news.indexOf(n) + 1];
      return {
        newsId: n.newsId, newsTitleText: n.newsTitleText, newsContentText: n.newsContentText,
        newsContent: n.newsContent, next: after ? after.newsId : null, paperName: p.paperName,
        paperId: p.paperId, pageIndex: n.pageIndex, datadate: issue.date,
      };
    },

    // Every story with its paper and issue.
    allNews() {
      const all = [];
      for (const p of data.newspapers) {
        for (const issue of p.issues) for (const n of issue.news) all.push({ p, issue, n });
      }
      return all;
    },
  };
  return lib;
};
