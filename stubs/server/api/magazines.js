// Magazines: lists by category or keyword, the editors' lists, a brand with its issues, and an
// issue's brand for the QR codes (magazineAPI, periodicalAPI).
'use strict';
module.exports = ({ data, state, Refusal }) => {
  const lib = require('../lib')({ data, state, Refusal });

  // The brand as the detail screen reads it: its issues, newest first, under objResult.items.
  function detail(m, p) {
    return { ...lib.brandView(m), objResult: lib.page(m.issues.map((i) => lib.issueView(m, i)), p) };
  }

  return {
    'magazineAPI/queryMagList': (p) => lib.page(data.magazines
      .filter((m) => (!p.categoryId || m.categoryId === p.categoryId) && lib.has(m.title, p.keyWords))
      .map(lib.brandView), p),

    // customizeType 1: fashion; an organization without its own list gets the public one.
    'magazineAPI/queryMagCustomize': (p) => {
      const lists = data.magazineCustomize.filter((c) => c.customizeType === p.customizeType);
      const list = lists.find((c) => c.organizationId === p.organizationId)
        || lists.find((c) => c.organizationId === '0');
      return lib.page(list ? list.brandIds.map((id) => lib.brandView(lib.brand(id))) : [], p);
    },

    'magazineAPI/queryMagInfo': (p) => {
      const m = lib.brand(p.brandId);
      if (!m) throw new Refusal('期刊不存在');
      return detail(m, p);
    },

    'magazineAPI/queryMagRead': (p) => {
      const found = lib.issue(p.magazineId);
      if (!found) throw new Refusal('期刊不存在');
      return lib.issueView(found.brand, found.issue);
    },

    // A brand by its id or by one of its issues' ids, with all its issues.
    'periodicalAPI/queryPeriodicalInfo': (p) => {
      const found = lib.issue(p.peridficalId);
      const m = lib.brand(p.peridficalId) || (found && found.brand);
      if (!m) throw new Refusal('期刊不存在');
      return detail(m, {});
    },
  };
};
